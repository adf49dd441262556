/*
 * A Parcelable value holder: the Parcel constructor reads the five strings in exactly the order
 * writeToParcel writes them, so a new field must be added to both in the same place. CREATOR is
 * what Android uses to rebuild instances from a Parcel.
 */
package billing;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One product as BillingManager broadcasts it to the plan screen: name, id, type ("subs" or
 * "inapp"), description and the formatted price.
 */
public final class ProductInfo implements Parcelable {
	public String name;
	public String productId;
	public String productType;
	public String description;
	public String formattedPrice;

	public ProductInfo() {
	}

	ProductInfo(Parcel in) {
		name = in.readString();
		productId = in.readString();
		productType = in.readString();
		description = in.readString();
		formattedPrice = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(productId);
		dest.writeString(productType);
		dest.writeString(description);
		dest.writeString(formattedPrice);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
		@Override
		public ProductInfo createFromParcel(Parcel in) {
			return new ProductInfo(in);
		}

		@Override
		public ProductInfo[] newArray(int size) {
			return new ProductInfo[size];
		}
	};

	@Override
	public String toString() {
		// toString leaves out description and adds no quoting, so null fields print as null.
		return "ProductInfo{" + productId + ", " + productType + ", " + name + ", " + formattedPrice + "}";
	}
}
