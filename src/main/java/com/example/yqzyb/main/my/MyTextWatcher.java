/*
 * Gives empty beforeTextChanged and onTextChanged bodies, so subclasses only implement
 * afterTextChanged, which stays abstract.
 */
package com.example.yqzyb.main.my;

import android.text.TextWatcher;

public abstract class MyTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
