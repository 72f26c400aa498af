/*
 * Activity that supplies its layout id, shows a short message when the image is tapped, and writes
 * the value of chuan into a text view during view setup.
 */
package com.module.other.activity

import android.annotation.SuppressLint
import android.widget.TextView
import com.module.base.view.YMBaseActivity
import com.module.community.controller.other.CommubityImageView
import com.nordarel.xinxuan.R

class KotlinCeshiActivity : YMBaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_kotlin_ceshi
    }

    override fun initData() {

    }

    /**
     * Read only once, in initView, so changing chuan afterwards leaves the displayed text
     * unchanged.
     */
    var chuan : Int = 0

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val image = findViewById<CommubityImageView>(R.id.ceshi_img_camer)
        image.setOnClickListener {
            mFunctionManager.showShort("点击了一下")
        }

        val ceshi = findViewById<TextView>(R.id.tv_ceshi_ceshi)
        ceshi.setText("字符串上的值是：$chuan")

    }

}
