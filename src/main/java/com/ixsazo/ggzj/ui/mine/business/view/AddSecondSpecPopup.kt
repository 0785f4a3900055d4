/*
 * Centered popup for entering or editing one second-level spec entry: name, price, stock, unit,
 * formula, deposit and an image. onCreate binds the views, pre-fills them from the optional info,
 * and shows or hides the formula and deposit sections by AddGoodActivity's static isStandardGood
 * and isDepositGood flags. Saving runs checkData, then packs the field values into a new
 * SpecItemInfo for resultCallback and dismisses. The image path and ruleId are fields so pre-fill,
 * the picker and the save handler share them.
 */
package com.ixsazo.ggzj.ui.mine.business.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.ixsazo.commonlib.glide.GlideHelper
import com.ixsazo.commonlib.utils.DisplayUtil
import com.ixsazo.commonlib.utils.ImagePickerHelper
import com.ixsazo.commonlib.utils.ToastUtils
import com.ixsazo.ggzj.R
import com.ixsazo.ggzj.ui.mine.business.AddGoodActivity
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.PickerError
import com.ypx.imagepicker.data.OnImagePickCompleteListener2

class AddSecondSpecPopup(context: Context, var info: FirstSpecItemView.SpecItemInfo?) :
    CenterPopupView(context) {

    /**
     * Gets the assembled entry on a successful save; the no-op default lets saving work even if no
     * caller assigns it.
     */
    var resultCallback: ((FirstSpecItemView.SpecItemInfo) -> Unit) = {}

    /**
     * Empty means no image chosen, which checkData rejects; set from info on pre-fill or from the
     * picker.
     */
    private var uploadSpecImagePath: String = ""
    private lateinit var formulaText: TextView
    private lateinit var specImageView : ImageView
    /**
     * Copied from info only for non-standard goods; a null value is saved as an empty string.
     */
    var ruleId: String? = null
    /**
     * 下面是各组件的声明
     **/

    private lateinit var secondLevelEdit: EditText
    private lateinit var priceEdit: EditText
    private lateinit var stockEdit: EditText
    private lateinit var stockCheckBox: CheckBox
    private lateinit var unitText: TextView
    private lateinit var depositEdit: EditText

    /**
     * 在 onCreate 中绑定监听
     */
    override fun onCreate() {
        // The views below exist only once the base class has inflated the layout from
        // getImplLayoutId, so the lookups must follow this call.
        super.onCreate()
        //初始化控件
        secondLevelEdit = findViewById(R.id.secondLevelEdit)
        priceEdit = findViewById(R.id.priceEdit)
        stockEdit = findViewById(R.id.stockEdit)
        stockCheckBox = findViewById(R.id.stockCheckBox)
        unitText = findViewById(R.id.unitText)
        formulaText = findViewById(R.id.formulaText)
        depositEdit = findViewById(R.id.depositEdit)
        specImageView = findViewById(R.id.specImage)

        //默认赋值
        info?.run {
            secondLevelEdit.setText(secondLevelSpec)
            priceEdit.setText(price)
            // The literal "无限" marks unlimited stock: it checks the box and hides the input rather
            // than filling it, and save writes the same literal back while the box is checked.
            if (stock == "无限") {
                stockEdit.visibility = View.INVISIBLE
                stockCheckBox.isChecked = true
            } else {
                stockEdit.setText(stock)
            }
            unitText.text = unit
            // For standard goods formula and ruleId are not carried over, so ruleId stays null.
            if(!AddGoodActivity.isStandardGood){
                formulaText.text = this.formula
                this@AddSecondSpecPopup.ruleId = this.ruleId
            }else{
                findViewById<View>(R.id.formulaLayout).visibility=View.GONE
            }
            if(AddGoodActivity.isDepositGood){
                depositEdit.setText(this.depositPrice)
            }
            if(this.specImagePath.isNotEmpty()){
                uploadSpecImagePath = this.specImagePath
                GlideHelper.loadImage(context,specImageView,this.specImagePath)
            }
        }
        //特定类型需要展示输入框
        if(AddGoodActivity.isStandardGood){
            findViewById<View>(R.id.formulaLayout).visibility=View.GONE
        }else{
            findViewById<View>(R.id.formulaLayout).visibility=View.VISIBLE
        }

        if(AddGoodActivity.isDepositGood){
            findViewById<View>(R.id.depositLayout).visibility=View.VISIBLE
        }else{
            findViewById<View>(R.id.depositLayout).visibility=View.GONE
        }
        //选择计算公式
        formulaText.setOnClickListener(FormulaClickListener(this))

        //无限库存勾选
        stockCheckBox.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                stockEdit.visibility = View.INVISIBLE
            } else {
                stockEdit.visibility = View.VISIBLE
            }
        }
        //设置取消按钮
        findViewById<TextView>(R.id.cancelText).setOnClickListener {
            dismiss()
        }
        //设置保存按钮
        findViewById<TextView>(R.id.saveText).setOnClickListener {
            // Nothing is read or sent until every check passes; on failure the popup stays open
            // with a toast.
            if (checkData()) {
                val secondLevelSpec = secondLevelEdit.text.toString()
                val price = priceEdit.text.toString()
                val stock = if (stockCheckBox.isChecked) {
                    "无限"
                } else {
                    stockEdit.text.toString()
                }
                val unit = unitText.text.toString()
                val formula = formulaText.text.toString()
                // Read even when the deposit section is hidden; pre-fill only writes this field
                // for deposit goods.
                val depositPrice = depositEdit.text.toString()

                // The caller gets a fresh SpecItemInfo and info itself is left untouched, so the
                // caller decides whether to replace the edited entry.
                resultCallback(
                    FirstSpecItemView.SpecItemInfo(
                        "",
                        secondLevelSpec,
                        price,
                        stock,
                        unit,
                        formula,
                        ruleId ?: "",
                        depositPrice,
                        uploadSpecImagePath
                    )
                )
                dismiss()
            }
        }
        //选择图片
        findViewById<View>(R.id.specImageLayout).setOnClickListener {
            // Requires the popup to be built with an Activity context; any other Context makes
            // this cast throw.
            val activity = context as Activity
            // One image is requested; if the list holds several, the last path wins.
            ImagePickerHelper.pickImage(activity,1,listener = object : OnImagePickCompleteListener2{
                override fun onImagePickComplete(items: ArrayList<ImageItem>) {
                    for(item in items){
                        uploadSpecImagePath = item.path
                        GlideHelper.loadImage(context, specImageView,uploadSpecImagePath)
                    }
                }

                override fun onPickFailed(error: PickerError) {

                }

            })

        }
    }

    /**
     * 入参校验
     */
    private fun checkData(): Boolean {
        // Checks stop at the first failure, so only one toast shows. Only emptiness is tested: a
        // single space counts as filled, and numbers are not parsed.
        if (secondLevelEdit.text.isEmpty()) {
            ToastUtils.showShort("请输入二级规格名称")
            return false
        }
        if (priceEdit.text.isEmpty()) {
            ToastUtils.showShort("请输入商品价格")
            return false
        }
        // Stock, formula and deposit are required only when their inputs are in use.
        if (!stockCheckBox.isChecked) {
            if (stockEdit.text.isEmpty()) {
                ToastUtils.showShort("请输入库存数量")
                return false
            }
        }
        if (unitText.text.isEmpty()) {
            ToastUtils.showShort("请输入单位")
            return false
        }
        if (!AddGoodActivity.isStandardGood) {
            if (formulaText.text.isEmpty()) {
                ToastUtils.showShort("请选择计算公式")
                return false
            }
        }
        if (AddGoodActivity.isDepositGood) {
            if (depositEdit.text.isEmpty()) {
                ToastUtils.showShort("请输入预付金额")
                return false
            }
        }
        if (uploadSpecImagePath.isEmpty()){
            ToastUtils.showShort("请选择规格图片")
            return false
        }
        return true
    }

    override fun getMaxWidth(): Int {
        // Caps the popup at the full screen width.
        return DisplayUtil.getScreenWidth()
    }

    override fun getImplLayoutId(): Int {
        // Must contain every id looked up in onCreate.
        return R.layout.popup_add_spec
    }
}
