/*
 * Value type that wraps one token string: equality and the hash code depend only on that string,
 * which may be null, and toString shows it under the label token.
 */
package je;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class b_2 {

	public final String a;

	public b_2(String token) {
		this.a = token;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof b_2)) {
			return false;
		}

		b_2 other = (b_2) obj;
		return Objects.equal(this.a, other.a);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(new Object[]{this.a});
	}

	@Override
	public String toString() {
		Objects.ToStringHelper toStringHelper = Objects.toStringHelper(this);
		toStringHelper.add("token", a);
		return toStringHelper.toString();
	}
}
