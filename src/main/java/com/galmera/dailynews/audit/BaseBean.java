/*
 * Holds a response's status, message, result and data strings, and prints all four in toString.
 */
package com.galmera.dailynews.audit;

public class BaseBean {
	public String data;
	public String result;
	public int    status;
	public String message;

	@Override
	public String toString() {
		return "BaseBean{" +
				"status=" + status +
				", message='" + message + '\'' +
				", result='" + result + '\'' +
				", data='" + data + '\'' +
				'}';
	}
}
