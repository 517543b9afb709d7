/*
 * Stand-in for the XPopup library, which is not served. The app was built against a shrunk copy
 * of it, where the create hook is g() and the dismiss hook h(); these names are kept (see README).
 */
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean enableDrag = true;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
}
