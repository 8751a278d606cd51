/*
 * Callbacks held by a TranslateBean: the task fires translate and then translateOn, and afterwards
 * either translateNext with the result or translateError.
 */
package com.ixrivex.android.util.translate;

import com.ixrivex.android.apis.bean.IdolTranslate;

public interface  TranslateListener{

    public void translate(TranslateBean translate);

    public void translateOn(TranslateBean translate);

    public void translateCancel(TranslateBean translate);

    public void translateError(TranslateBean translate);

    public void translateNext(TranslateBean translate, IdolTranslate response);

    public void translateViewClick(TranslateState state, String translateid);

}
