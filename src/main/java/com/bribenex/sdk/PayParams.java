/*
 * Plain fields with no checks, so any string may stay null. ExampleGame.order fills all four, and
 * SDKTest finds orderId and extension in the JSON the pay server gets; that server refuses an
 * empty orderId.
 */
package com.bribenex.sdk;

/**
 * The game's order, handed to the channel through FPay.pay.
 */
public class PayParams
{
	private int price;
	private String orderId;
	private String productName;
	private String extension;

	public int getPrice(){
		return price;
	}

	public void setPrice(int price){
		this.price = price;
	}

	public String getOrderId(){
		return orderId;
	}

	public void setOrderId(String orderId){
		this.orderId = orderId;
	}

	public String getProductName(){
		return productName;
	}

	public void setProductName(String productName){
		this.productName = productName;
	}

	public String getExtension(){
		return extension;
	}

	public void setExtension(String extension){
		this.extension = extension;
	}
}
