// Stand-in for appcompat's PopupMenu (library internal); no behaviour beyond what its callers need.
package popup;

public class MenuPopup {
    public Object clickListener;
}
