/*
 * A checked exception that carries an integer error code (default -1) and a description string,
 * and shows both together through toString, which calls getPlainDescription(true).
 */
package com.iflytek.voice.common;

public class VoiceError extends Exception
{
	public int errorCode = -1;
	public String description = "";

	public VoiceError()
	{
		super();
	}

	public VoiceError(int errorCode)
	{
		this.errorCode = errorCode;
	}

	public VoiceError(int errorCode, String errorDescription)
	{
		// The text goes to the exception message, not to description, so getPlainDescription does
		// not include it.
		super(errorDescription);
		this.errorCode = errorCode;
	}

	/**
	 * Wraps another exception by keeping only its toString text as the description. The code is
	 * set to -1 and no cause is attached.
	 */
	public VoiceError(Exception error)
	{
		super();
		this.errorCode = -1;
		this.description = error.toString();
	}

	public int getErrorCode()
	{
		return errorCode;
	}

	public String getPlainDescription(boolean containErrorCode)
	{
		String resultString = description;
		if (containErrorCode)
			resultString+="."+errorCode +")";
		return resultString;

	}

	@Override
	public String toString()
	{
		return this.getPlainDescription(true);
	}
}
