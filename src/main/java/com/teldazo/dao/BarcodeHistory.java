/*
 * Holds one stored scan or image search, keyed by barcode; BarcodeHistoryDao maps its seven fields
 * onto the barcode table's columns in constructor order.
 */
package com.teldazo.dao;

public class BarcodeHistory {
	private String barcode;
	private String result;
	private String type;
	private String  sign;
	private String imageUrl;
	private String name;
	/**
	 * ImageSearchResult stores System.currentTimeMillis() here, and the DAO writes and reads it as
	 * an integer column.
	 */
	private long crateTime;

	public BarcodeHistory() {
		super();
	}
	
	/**
	 * Leaves every other field null, but the table declares all string columns NOT NULL, so they
	 * need setting before the entity is saved.
	 */
	public BarcodeHistory(String barcode) {
		super();
		this.barcode = barcode;
	}

	public BarcodeHistory(String barcode, String result, String type, String sign, String imageUrl,
			String name, long crateTime) {
		super();
		this.barcode = barcode;
		this.result = result;
		this.type = type;
		this.sign = sign;
		this.imageUrl = imageUrl;
		this.name = name;
		this.crateTime = crateTime;
	}
	/**
	 * The barcode has no setter, so the key stays fixed after construction.
	 */
	public String getBarcode() {
		return barcode;
	}

	public void setCrateTime(long crateTime) {
		this.crateTime = crateTime;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getResult() {
		return result;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getSign() {
		return sign;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public long getCrateTime() {
		return crateTime;
	}
		
}
