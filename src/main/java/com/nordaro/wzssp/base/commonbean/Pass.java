/*
 * Holds a single device MAC string given at construction, with a getter and setter that read or
 * replace it.
 */
package com.nordaro.wzssp.base.commonbean;

public class Pass
{

	private String mDeviceMac;

	public Pass(String mDeviceMac)
	{
		this.mDeviceMac = mDeviceMac;
	}

	public String getmDeviceMac()
	{
		return mDeviceMac;
	}

	public void setmDeviceMac(String mDeviceMac)
	{
		this.mDeviceMac = mDeviceMac;
	}
}
