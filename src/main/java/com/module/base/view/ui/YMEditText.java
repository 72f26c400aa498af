/*
 * EditText that reports taps and text edits through one optional ClickCallBack. Taps go to
 * onContentEditorClick, and after every text change onReleaseClick receives the trimmed length.
 * getContent and getLength both trim surrounding whitespace, and setEditTextState locks or unlocks
 * editing by switching cursor and focus together.
 */
package com.module.base.view.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自定义Edittext
 */
public class YMEditText extends AppCompatEditText {


	public YMEditText(Context context) {
		this(context, null);
	}

	public YMEditText(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public YMEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {

		// A later setOnClickListener call by a caller replaces this listener, and taps then stop
		// reaching the callback.
		this.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (clickCallBack != null) {
					clickCallBack.onContentEditorClick(view);
				}
			}
		});
		//文本变化监听事件
		this.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				if (clickCallBack != null) {
					// Passes the trimmed length: text "  ab " gives 2.
					clickCallBack.onReleaseClick(getLength());
				}
			}
		});
	}


	/**
	 * 获取editText的值
	 */
	public String getContent() {
		return this.getText().toString().trim();
	}

	/**
	 * 获取长度
	 */
	public int getLength() {
		// Whitespace-only text counts as 0.
		return this.getText().toString().trim().length();
	}

	/**
	 * 设置是否可以编辑
	 *
	 * @param isEdit
	 */
	public void setEditTextState(boolean isEdit) {
		// All three are switched together so a locked field neither shows a cursor nor takes focus
		// from keys or touch.
		this.setCursorVisible(isEdit);
		this.setFocusable(isEdit);
		this.setFocusableInTouchMode(isEdit);
	}

	/**
	 * Null until setClickCallBack is called; both listeners check for null, so events before then
	 * are dropped.
	 */
	private ClickCallBack clickCallBack;

	public interface ClickCallBack {
		void onReleaseClick(int i);

		void onContentEditorClick(View view);

	}

	public void setClickCallBack(ClickCallBack clickCallBack) {
		this.clickCallBack = clickCallBack;
	}
}
