// Stand-in for EmojiCompat's edit text watcher (library internal); no behaviour beyond what its callers need.
package emoji;

public class EditTextWatcher implements android.text.TextWatcher {
    public EditTextWatcher(android.widget.EditText editText) {}
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    /**
     * No-op, unlike EmojiCompat, which processes new emoji.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
    public void afterTextChanged(android.text.Editable s) {}
}
