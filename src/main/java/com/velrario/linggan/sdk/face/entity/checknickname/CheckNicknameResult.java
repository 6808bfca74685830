/*
 * Adds an integer checked value to the result and errorCode inherited from Result.
 */
package com.velrario.linggan.sdk.face.entity.checknickname;

import com.velrario.linggan.sdk.face.entity.Result;

public class CheckNicknameResult extends Result {
	public int checked;

	public int getChecked() {
		return checked;
	}

	public void setChecked(int checked) {
		this.checked = checked;
	}

}
