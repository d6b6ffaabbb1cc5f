/*
 * Wraps a product count and a list of SVR_KitDetailsItem entries, read by Gson from the keys
 * product_count and products.
 */
package com.branebex.isdrm.sales.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SoldKitsProductDetailsItemsWrapper implements Serializable
{
  /**
   * Stored on its own; nothing here keeps it equal to products.size(), so the two can differ.
   */
  @Expose
  @SerializedName("product_count")
  int product_count;

  /**
   * May be null when the JSON has no products key.
   */
  @Expose
  @SerializedName("products")
  List<SVR_KitDetailsItem> products;

  public SoldKitsProductDetailsItemsWrapper(int product_count, List<SVR_KitDetailsItem> products) {
    this.product_count = product_count;
    this.products = products;
  }

  public int getProduct_count() {
    return product_count;
  }

  public void setProduct_count(int product_count) {
    this.product_count = product_count;
  }

  public List<SVR_KitDetailsItem> getProducts() {
    return products;
  }

  public void setProducts(List<SVR_KitDetailsItem> products) {
    this.products = products;
  }

  @Override
  public String toString() {
    return "SoldKitsProductDetailsItemsWrapper{" +
        "product_count=" + product_count +
        ", products=" + products +
        '}';
  }
}
