/*
 * Holds small top-level Kotlin samples. main prints a range, a power, local-function results,
 * lambda output and a filtered sequence. The other functions accept arguments but do nothing with
 * them.
 */
package com.ixsazo.ggzj.utils

import kotlin.math.pow

fun String.method1(i: Int) {
    //字符串扩展函数
}

/**
 * 测试 jvmName("main")
 */
@JvmName("main")
@JvmOverloads
fun main() {
    //没有for循环，用范围值
    for (i in 0..3) print("${i}")

    // Follows the range loop's "0123" on the same line, so the output reads 012316.0.
    println(2.0f.pow(4))

    fun lambdaMain1(init: Int): Float {
        return (init + 2).toFloat()
    }

    // 23 + 2 = 25, printed as 25.0.
    println(lambdaMain1(23))

    fun lambdaMain2(x: Int): Float {
        fun calculate(init: Int, x: Int = 10): Int {
            return init + x
        }

        // x falls back to 10, so lambdaMain2(123) gives 123 + 10 = 133.0.
        return calculate(init = x).toFloat()
    }

    println(lambdaMain2(123))

    //Lamada 与 fun
    val printer = { name: String, i: Int ->
        println(i)
    }

    val noop: (String, Int) -> Unit = { str: String, i: Int ->
    }

    // printer ignores the name and prints only the number, so the output is 4444 then 5555; noop
    // prints nothing. The sequence below keeps 1 and 3, doubles them and prints 26.
    printer("", 4444)
    printer("", 5555)
    noop("", 6666)

    //创建序列
    val sequence = (1..3).asSequence()
    //过滤奇数
    sequence.filter { it % 2 == 1 }
            .map { it * 2 }
            .forEach { print(it) }
}

fun <T> turn(obj: T) {
}

fun play(map: Map<String, String>) {
    for ((k, v) in map) {
        k.toString()
    }
}
