package com.obletor.uyees.former.entity;

/**
 * Holds an order's invoke payload and transaction number. The setters store values unchecked.
 */
public class OrderWX {

	private Invoke invoke;
	private String transNo;

	/**
	 * @return the invoke
	 */
	public Invoke getInvoke() {
		return invoke;
	}

	/**
	 * @return the transNo
	 */
	public String getTransNo() {
		return transNo;
	}

	/**
	 * @param transNo
	 *            the transNo to set
	 */
	public void setTransNo(String transNo) {
		this.transNo = transNo;
	}

	/**
	 * @param invoke
	 *            the invoke to set
	 */
	public void setInvoke(Invoke invoke) {
		this.invoke = invoke;
	}

}
