/*
 * The base reply shape holds an integer result and a String errorCode; CheckNicknameResult and
 * NewVideoResult extend it.
 */
package com.velrario.linggan.sdk.face.entity;

public class Result{

	private int result;
	private String errorCode;

	public String getErrorCode() {
		return errorCode;
	}

	public int getResult() {
		return result;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
