// Stand-in for the Umeng verify auth-page configuration (the page is never shown here, so the settings are not kept).
package com.umeng.umverify.view

import android.view.View

abstract class UMAbstractPnsViewDelegate {
    abstract fun onViewCreated(view: View?)
}

class UMAuthRegisterXmlConfig private constructor() {
    class Builder {
        /**
         * The layout and the delegate are not kept, so onViewCreated is never called here, unlike
         * the real config, whose auth page inflates the layout and passes the view to the
         * delegate.
         */
        fun setLayout(layoutId: Int, delegate: UMAbstractPnsViewDelegate) = this
        fun build() = UMAuthRegisterXmlConfig()
    }
}

class UMAuthUIConfig private constructor() {
    class Builder {
        fun setStatusBarHidden(v: Boolean) = this
        fun setNavHidden(v: Boolean) = this
        fun setLightColor(v: Boolean) = this
        fun setSloganHidden(v: Boolean) = this
        fun setPrivacyAlertIsNeedShow(v: Boolean) = this
        fun setLogBtnToastHidden(v: Boolean) = this
        fun setNavColor(v: Int) = this
        fun setStatusBarUIFlag(v: Int) = this
        fun setWebViewStatusBarColor(v: Int) = this
        fun setWebNavColor(v: Int) = this
        fun setWebNavTextColor(v: Int) = this
        fun setWebNavTextSize(v: Int) = this
        fun setBottomNavColor(v: Int) = this
        fun setLogoWidth(v: Int) = this
        fun setLogoHeight(v: Int) = this
        fun setLogoOffsetY(v: Int) = this
        fun setNumberColor(v: Int) = this
        fun setNumberSize(v: Int) = this
        fun setNumFieldOffsetY(v: Int) = this
        fun setSwitchOffsetY(v: Int) = this
        fun setSwitchAccTextColor(v: Int) = this
        fun setSwitchAccTextSizeDp(v: Int) = this
        fun setLogBtnOffsetY(v: Int) = this
        fun setLogBtnWidth(v: Int) = this
        fun setLogBtnHeight(v: Int) = this
        fun setLogBtnTextColor(v: Int) = this
        fun setLogBtnTextSize(v: Int) = this
        fun setPrivacyTextSize(v: Int) = this
        fun setPrivacyMargin(v: Int) = this
        fun setPrivacyOffsetY_B(v: Int) = this
        fun setPrivacyAlertWidth(v: Int) = this
        fun setPrivacyAlertHeight(v: Int) = this
        fun setPrivacyAlertTitleOffsetY(v: Int) = this
        fun setPrivacyAlertTitleColor(v: Int) = this
        fun setPrivacyAlertTitleTextSize(v: Int) = this
        fun setPrivacyAlertContentTextSize(v: Int) = this
        fun setPrivacyAlertBackgroundColor(v: Int) = this
        fun setPrivacyAlertTitleBackgroundColor(v: Int) = this
        fun setPrivacyAlertContentColor(v: Int) = this
        fun setPrivacyAlertContentBaseColor(v: Int) = this
        fun setPrivacyAlertContentHorizontalMargin(v: Int) = this
        fun setPrivacyAlertContentVerticalMargin(v: Int) = this
        fun setPrivacyAlertBtnTextColor(v: Int) = this
        fun setPrivacyAlertBtnTextSize(v: Int) = this
        fun setPrivacyAlertBtnWidth(v: Int) = this
        fun setPrivacyAlertBtnHeight(v: Int) = this
        fun setCheckBoxWidth(v: Int) = this
        fun setCheckBoxHeight(v: Int) = this
        fun setProtocolGravity(v: Int) = this
        fun setScreenOrientation(v: Int) = this
        fun setPageBackgroundPath(v: String) = this
        fun setProtocolAction(v: String) = this
        fun setWebNavReturnImgPath(v: String) = this
        fun setLogoImgPath(v: String) = this
        fun setSwitchAccText(v: String) = this
        fun setLogBtnText(v: String) = this
        fun setLogBtnBackgroundPath(v: String) = this
        fun setPrivacyBefore(v: String) = this
        fun setPrivacyEnd(v: String) = this
        fun setPrivacyAlertBtnBackgroundImgPath(v: String) = this
        fun setPrivacyAlertCloseImagPath(v: String) = this
        fun setCheckedImgPath(v: String) = this
        fun setUncheckedImgPath(v: String) = this
        fun setVendorPrivacyPrefix(v: String) = this
        fun setVendorPrivacySuffix(v: String) = this
        fun setAppPrivacyColor(base: Int, color: Int) = this
        fun setPrivacyAlertCornerRadiusArray(radii: IntArray) = this
        fun setAppPrivacyOne(name: String, url: String) = this
        fun setAppPrivacyTwo(name: String, url: String) = this
        fun create() = UMAuthUIConfig()
    }
}
