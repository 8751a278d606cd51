package com.ixrivex.android.util.translate;

/**
 * TranslateBean parcels these by ordinal, so their order matters.
 */
public enum TranslateState {
    TRANSLATE,           //翻译中
    TRANSLATE_ON,        //翻译中
    TRANSLATE_CANCEL,    //取消翻译
    TRANSLATE_ERROR,     //翻译错误
    TRANSLATE_NEXT       //翻译完成
}
