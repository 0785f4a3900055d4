// Stands in for the payment services (WeChat Pay, Alipay and the in-app wallet): it records each
// payment it is asked for and answers UNPAID, so every order stays unpaid.
package standin.billing;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Billing {
    public static final int UNPAID = -1;

    /** What was asked, as "channel:order", in order. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    private Billing() {
    }

    public static int pay(String channel, String order) {
        requests.add(channel + ":" + order);
        return UNPAID;
    }
}
