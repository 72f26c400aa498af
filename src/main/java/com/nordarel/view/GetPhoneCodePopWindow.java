package com.nordarel.view;

import android.widget.PopupWindow;

/**
 * Pop-up for getting a phone code. The screens that hold one show their voice-code pop-up
 * instead, so it adds nothing to PopupWindow.
 */
public class GetPhoneCodePopWindow extends PopupWindow {
}
