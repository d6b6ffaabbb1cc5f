/*
 * Holds one product entry of a kit as read from JSON by Gson: numeric ids for item, category,
 * brand and model, descriptive strings, price, premium and a list of QuestAns questions. The
 * question list drives three checks: whether every question is answered, whether every question
 * except those with sorting value 111111 is answered, and fetching the first question with that
 * value. QAsSorter orders questions by their sorting value. Each check treats a null question list
 * as empty.
 */
package com.branebex.isdrm.sales.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.branebex.isdrm.sales.pojos.sellkitspojos.QuestAns;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;

public class SVR_KitDetailsItem implements Serializable
{

  /**
   * brandName and categoryName are not set by the constructor, so they stay null unless Gson fills
   * them from JSON or their setters are called.
   */
  @Expose
  @SerializedName("brandName")
  String brandName;
  @Expose
  @SerializedName("categoryName")
  String categoryName;
  @Expose
  @SerializedName("itemid")
  int itemid;
  @Expose
  @SerializedName("category")
  int category;
  @Expose
  @SerializedName("brand")
  int brand;
  @Expose
  @SerializedName("model")
  int model;
  @Expose
  @SerializedName("modelname")
  String modelname;
  @Expose
  @SerializedName("purchasedate")
  String purchasedate;
  @Expose
  @SerializedName("serialnumber")
  String serialnumber;
  @Expose
  @SerializedName("invoice")
  String invoice;
  @Expose
  @SerializedName("price")
  float price;
  @Expose
  @SerializedName("premium")
  float premium;


  /**
   * May be null; each of the three question checks below tests for null before reading the list.
   */
  @Expose
    @SerializedName("questions")
    ArrayList<QuestAns> questions;

    /**
     * Leaves brandName and categoryName unset.
     */
    public SVR_KitDetailsItem(int itemid, int category, int brand, int model, String modelname, String purchasedate,
                              String serialnumber, String invoice, float price, float premium, ArrayList<QuestAns> questions) {
        this.itemid = itemid;
        this.category = category;
        this.brand = brand;
        this.model = model;
        this.modelname = modelname;
        this.purchasedate = purchasedate;
        this.serialnumber = serialnumber;
        this.invoice = invoice;
        this.price = price;
        this.premium = premium;
        this.questions = questions;
    }

    public int getItemid() {
        return itemid;
    }

    public void setItemid(int itemid) {
        this.itemid = itemid;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }


    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(final String categoryName) {
        this.categoryName = categoryName;
    }

    public int getBrand() {
    return brand;
  }

  public void setBrand(int brand) {
    this.brand = brand;
  }

  public String getBrandName() {
    return brandName;
  }

  public void setBrandName(final String brandName) {
    this.brandName = brandName;
  }

  public int getModel() {
    return model;
  }

  public void setModel(int model) {
    this.model = model;
  }

  public String getModelname() {
        return modelname;
    }

    public void setModelname(String modelname) {
        this.modelname = modelname;
    }

    public String getPurchasedate() {
        return purchasedate;
    }

    public void setPurchasedate(String purchasedate) {
        this.purchasedate = purchasedate;
    }

    public String getSerialnumber() {
        return serialnumber;
    }

    public void setSerialnumber(String serialnumber) {
        this.serialnumber = serialnumber;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getPremium() {
        return premium;
    }

    public void setPremium(float premium) {
        this.premium = premium;
    }

    public ArrayList<QuestAns> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<QuestAns> questions) {
        this.questions = questions;
    }

  @Override
  public String toString() {
    // Omits brandName and categoryName, and prints the question list through each QuestAns
    // toString.
    return "SVR_KitDetailsItem{" +
        "category='" + category + '\'' +
        ", itemid='" + itemid + '\'' +
        ", serialnumber='" + serialnumber + '\'' +
        ", modelname='" + modelname + '\'' +
        ", brand='" + brand + '\'' +
        ", purchasedate='" + purchasedate + '\'' +
        ", price=" + price +
        ", invoice='" + invoice + '\'' +
        ", premium=" + premium +
        ", questions=" + questions +
        '}';
  }

  /**
   * Stops at the first question whose isAnswered is false; an empty or null list yields true. For
   * example, with two questions where only the second is unanswered, the loop returns false at i =
   * 1.
   */
  public boolean isSurveyComplete() {
        // The null test sits in the loop condition, so a null list ends the loop before size() is
        // called.
        for (int i = 0; questions != null && i < questions.size(); i++) {
            if(!questions.get(i).isAnswered())
                return false;
        }

        return true;
    }

    // The user acceptance question (sorting value 111111) is left out of this check
    public boolean isAllOtherQuestionAnswered() {
        for (int i = 0; questions != null && i < questions.size(); i++) {
            // Only the sorting value decides the skip, so every question carrying 111111 is left
            // out, not just the first.
            if (questions.get(i).getSortingInt() != 111111) {
                if (!questions.get(i).isAnswered())
                    return false;
            }
        }

        return true;
    }

    /**
     * Returns the first question whose sorting value is 111111, or null when none matches or the
     * list is null, so callers must handle null.
     */
    public QuestAns getUserAcceptanceQuestion()
    {
        for (int i = 0; questions != null && i < questions.size(); i++)
        {
            if(questions.get(i).getSortingInt() == 111111)
                return questions.get(i);
        }
        return null;
    }

    /**
     * Orders questions ascending by getSortingInt. For example, values 3 and 7 compare as 3 - 7 =
     * -4, so the question with 3 sorts first.
     */
    public static class QAsSorter implements Comparator<QuestAns>
    {
        @Override
        public int compare(QuestAns ans, QuestAns t1) {
            return ans.getSortingInt() - t1.getSortingInt();
        }
    }
}
