/*
 * Holds a result status and an error code for a session; both start at zero.
 */
package com.iflytek.voice.common;

public class EsrSessionInfo
{
	public int rsltStatus = 0;
	public int errorCode = 0;
}
