/*
 * Removes emoji from every edit by attaching a TextWatcher in both constructors. afterTextChanged
 * walks the text one code point at a time, deletes any code point in the emoji ranges and shows a
 * single toast if anything was removed. Deleting from the Editable fires the watcher again, so the
 * filtering flag makes that nested call return at once.
 */
package com.solvilor.loansapp.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 不能输入表情符号的输入框：输入（含粘贴）中的表情字符被删掉并提示。
 * 用 TextWatcher 而不用 InputFilter，调用方 setFilters 时不会被覆盖。
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            /** 删除时会再次回调，这时不重复处理 */
            private boolean filtering;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (filtering) {
                    return;
                }
                filtering = true;
                boolean removed = false;
                int i = 0;
                // The index advances only when nothing was deleted, because a deletion shifts the
                // next character into position i.
                while (i < s.length()) {
                    // Reading whole code points keeps surrogate pairs together; for example
                    // U+1F600 takes two chars, and both are deleted as one.
                    int codePoint = Character.codePointAt(s, i);
                    int length = Character.charCount(codePoint);
                    if (isEmoji(codePoint)) {
                        s.delete(i, i + length);
                        removed = true;
                    } else {
                        i += length;
                    }
                }
                filtering = false;
                // At most one toast per edit, however many characters were removed; a paste
                // containing three emoji shows it once.
                if (removed) {
                    Toast.makeText(getContext(), "不支持输入表情符号", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** 表情、符号图形及其修饰字符（变体选择符、零宽连接符、肤色等） */
    private static boolean isEmoji(int codePoint) {
        // The test works on whole code points, so the supplementary ranges such as 0x1F000 to
        // 0x1FAFF match only after a surrogate pair has been combined.
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || (codePoint >= 0xE0000 && codePoint <= 0xE007F)
                || codePoint == 0x200D || codePoint == 0x20E3;
    }
}
