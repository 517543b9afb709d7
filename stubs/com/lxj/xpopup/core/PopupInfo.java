/*
 * Stand-in for the XPopup library, which is not served: only the members this app calls (see
 * README).
 */
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean enableDrag = true;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
}
