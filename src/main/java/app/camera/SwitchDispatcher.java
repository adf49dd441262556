/*
 * Acts as a multipurpose callback, where an integer kind fixed at construction picks the branch
 * that runs inside apply_2 (database and cursor reads) and inside each fromBundle method
 * (rebuilding objects from Bundle keys). accept, invoke, d, evaluate and release ignore the kind.
 * Several fromBundle cases check a type tag or a range with Assertions.checkArgument before
 * building anything, so a malformed Bundle throws rather than yielding a half-built object. Absent
 * keys fall back to fixed defaults, and some of those defaults act as sentinels that choose a
 * different constructor.
 */
package app.camera;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.ab_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.ba_2;
import com.applovin.exoplayer2.h.ad_2;
import com.google.android.exoplayer2.util.Assertions;

import java.util.List;

// One object serves several callback interfaces; the kind chosen at construction decides what each call does.
public final class SwitchDispatcher implements f0.c_2, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.d.h_2.a_2,
      com.applovin.exoplayer2.g.e.g_2.a_2, l6.l_2.a_2, p6.f.a_2, o8.n_2.a_2, o8.n_2.b_2, com.google.android.exoplayer2.util.Consumer {
   /**
    * Selects the branch in apply_2, fromBundle_2 and fromBundle; being final, it cannot change
    * after construction, so one instance always behaves as one kind.
    */
   public final int kind;

   public SwitchDispatcher(int kind) {
      this.kind = kind;
   }

   /**
    * Ignores kind and calls a() on the argument; anything not of that type fails with
    * ClassCastException.
    */
   @Override
   public final void accept(Object obj) {
      ((t6.g_2.a_2)obj).a();
   }

   @Override
   public final Object apply_2(Object obj) {
      // Both flags start false so the cursor cases return false unless the cursor proves
      // otherwise.
      boolean hasRows = false;
      boolean hasNext = false;
      Object result;
      switch (kind) {
         // Runs a distinct join of transport contexts that have at least one event, and hands the
         // cursor to l6.l_2.s together with a CursorReader of kind 10, whose result becomes the
         // list returned.
         case 14:
            SQLiteDatabase database = (SQLiteDatabase)obj;
            result = (List)l6.l_2.s(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new CursorReader(10));
            break;
         // Reads column 0 of the first row as a long; an empty cursor yields 0L rather than null,
         // so callers always get a number.
         case 15:
            Cursor countCursor = (Cursor)obj;
            if (countCursor.moveToNext()) {
               result = countCursor.getLong(0);
            } else {
               result = 0L;
            }
            break;
         // True when the cursor holds at least one row; a count of 0 leaves hasRows false.
         case 16:
            Cursor rowsCursor = (Cursor)obj;
            if (rowsCursor.getCount() > 0) {
               hasRows = true;
            }

            result = hasRows;
            break;
         // Any kind other than 14, 15 or 16 lands here and reports whether the cursor can advance
         // to a row, which also moves its position by one when it succeeds.
         default:
            Cursor nextCursor = (Cursor)obj;
            result = hasNext;
            if (nextCursor.moveToNext()) {
               result = true;
            }
      }

      return result;
   }

   /**
    * Only casts the argument; the flags are not read.
    */
   @Override
   public final void d(Object obj, com.google.android.exoplayer2.util.FlagSet flags) {
      q6.b_2 listener = (q6.b_2)obj;
   }

   /**
    * Delegates all five ints unchanged to the static check and returns its answer.
    */
   @Override
   public final boolean evaluate(int first, int second, int third, int fourth, int fifth) {
      return com.applovin.exoplayer2.g.e.g_2.d(first, second, third, fourth, fifth);
   }

   /**
    * Each listed kind maps to one static factory or constructor for the Bundle, and every unlisted
    * kind goes to p_2.b, so a wrong kind silently restores the wrong type instead of throwing.
    */
   @Override
   public final com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
      com.applovin.exoplayer2.g_2 restored;
      switch (this.kind) {
         case 2:
            restored = ab_2.c_2.a(bundle);
            break;
         case 3:
            restored = new ak(bundle);
            break;
         case 4:
            restored = an.e_2.a(bundle);
            break;
         case 5:
            restored = ba_2.a(bundle);
            break;
         case 8:
            restored = com.applovin.exoplayer2.h.a.a_2.a_3.a(bundle);
            break;
         case 9:
            restored = ad_2.a(bundle);
            break;
         case 10:
            restored = com.applovin.exoplayer2.i.a_2.a(bundle);
            break;
         case 11:
            restored = com.applovin.exoplayer2.j.i_2.a(bundle);
            break;
         case 12:
            restored = com.applovin.exoplayer2.m.b_2.a(bundle);
            break;
         default:
            restored = com.applovin.exoplayer2.p_2.b(bundle);
      }

      return restored;
   }

   /**
    * Ignores kind and calls A() on the argument.
    */
   @Override
   public final void invoke(Object obj) {
      ((p6.e1.c_2)obj).A();
   }

   @Override
   public final p6.f fromBundle(Bundle bundle) {
      p6.f result;
      switch (kind) {
         // The int under p6.h1_2.a acts as a type tag; a missing key reads as -1, so this case
         // requires the tag to be exactly 0 or checkArgument throws IllegalArgumentException.
         case 20:
            boolean typeMatches20;
            if (bundle.getInt(p6.h1_2.a, -1) == 0) {
               typeMatches20 = true;
            } else {
               typeMatches20 = false;
            }

            Assertions.checkArgument(typeMatches20);
            boolean rated20 = bundle.getBoolean(p6.k0_2.e, false);
            boolean value20 = false;
            if (bundle.getBoolean(p6.k0_2.n, false)) {
               value20 = true;
            }

            // Without the first flag, the no-argument constructor is used and the second flag is
            // ignored, even if it was stored as true.
            if (rated20) {
               result = new p6.k0_2(value20);
            } else {
               result = new p6.k0_2();
            }

            return result;
         // Rebuilds the range settings through a builder, starting from the defaults held in
         // p6.n0_2.b_2.n so any missing key keeps the default value.
         case 21:
            p6.n0_2.b_2.a_2 rangeBuilder = new p6.n0_2.b_2.a_2();
            p6.n0_2.b_2 rangeDefaults = p6.n0_2.b_2.n;
            long defaultStart = rangeDefaults.a;
            String startKey = p6.n0_2.b_2.o;
            long startValue = bundle.getLong(startKey, defaultStart);
            boolean startValid;
            // A start below zero is rejected; for example, a stored start of -1 makes
            // checkArgument throw.
            if (startValue >= 0L) {
               startValid = true;
            } else {
               startValid = false;
            }

            Assertions.checkArgument(startValid);
            rangeBuilder.a = startValue;
            long endValue = bundle.getLong(p6.n0_2.b_2.p, rangeDefaults.b);
            boolean endValid;
            // The end may be Long.MIN_VALUE or any value of zero or more; for example, -5 fails
            // while Long.MIN_VALUE and 0 pass.
            if (endValue == Long.MIN_VALUE) {
               endValid = true;
            } else {
               endValid = true;
               if (endValue < 0L) {
                  endValid = false;
               }
            }

            Assertions.checkArgument(endValid);
            rangeBuilder.b = endValue;
            rangeBuilder.c = bundle.getBoolean(p6.n0_2.b_2.q, rangeDefaults.c);
            rangeBuilder.d = bundle.getBoolean(p6.n0_2.b_2.r, rangeDefaults.d);
            rangeBuilder.e = bundle.getBoolean(p6.n0_2.b_2.s, rangeDefaults.e);
            result = new p6.n0_2.c_2(rangeBuilder);
            return result;
         // Fills a metadata builder field by field; keys absent from the Bundle leave the matching
         // builder field untouched.
         case 22:
            p6.o0_2.a_2 metadataBuilder = new p6.o0_2.a_2();
            byte[] bytesCopy = null;
            metadataBuilder.a = bundle.getCharSequence(p6.o0_2.R);
            metadataBuilder.b = bundle.getCharSequence(p6.o0_2.S);
            metadataBuilder.c = bundle.getCharSequence(p6.o0_2.T);
            metadataBuilder.d = bundle.getCharSequence(p6.o0_2.U);
            metadataBuilder.e = bundle.getCharSequence(p6.o0_2.V);
            metadataBuilder.f = bundle.getCharSequence(p6.o0_2.W);
            metadataBuilder.g = bundle.getCharSequence(p6.o0_2.X);
            byte[] bytes = bundle.getByteArray(p6.o0_2.a0);
            String numberKey = p6.o0_2.t0;
            Integer number;
            // Using an Integer keeps "absent" (null) apart from a stored 0, which getInt alone
            // would not.
            if (bundle.containsKey(numberKey)) {
               number = bundle.getInt(numberKey);
            } else {
               number = null;
            }

            // The array is cloned so the builder does not share the byte array held in the
            // caller's Bundle.
            if (bytes != null) {
               bytesCopy = (byte[])bytes.clone();
            }

            metadataBuilder.j = bytesCopy;
            metadataBuilder.k = number;
            metadataBuilder.l = (Uri)bundle.getParcelable(p6.o0_2.b0);
            metadataBuilder.x = bundle.getCharSequence(p6.o0_2.m0);
            metadataBuilder.y = bundle.getCharSequence(p6.o0_2.n0);
            metadataBuilder.z = bundle.getCharSequence(p6.o0_2.o0);
            metadataBuilder.C = bundle.getCharSequence(p6.o0_2.r0);
            metadataBuilder.D = bundle.getCharSequence(p6.o0_2.s0);
            metadataBuilder.E = bundle.getCharSequence(p6.o0_2.u0);
            metadataBuilder.G = bundle.getBundle(p6.o0_2.x0);
            String key = p6.o0_2.Y;
            // Each nested entry is decoded with p6.h1_2.b only when the key exists and its Bundle
            // is non-null; otherwise the builder field stays as it was.
            if (bundle.containsKey(key)) {
               Bundle nestedBundle = bundle.getBundle(key);
               if (nestedBundle != null) {
                  metadataBuilder.h = (p6.h1_2)p6.h1_2.b.fromBundle(nestedBundle);
               }
            }

            key = p6.o0_2.Z;
            if (bundle.containsKey(key)) {
               Bundle otherNestedBundle = bundle.getBundle(key);
               if (otherNestedBundle != null) {
                  metadataBuilder.i = (p6.h1_2)p6.h1_2.b.fromBundle(otherNestedBundle);
               }
            }

            // Primitive fields are read only under containsKey, because getInt and getBoolean
            // would otherwise return 0 or false and overwrite the builder's defaults.
            key = p6.o0_2.c0;
            if (bundle.containsKey(key)) {
               metadataBuilder.m = bundle.getInt(key);
            }

            key = p6.o0_2.d0;
            if (bundle.containsKey(key)) {
               metadataBuilder.n = bundle.getInt(key);
            }

            key = p6.o0_2.e0;
            if (bundle.containsKey(key)) {
               metadataBuilder.o = bundle.getInt(key);
            }

            key = p6.o0_2.w0;
            if (bundle.containsKey(key)) {
               metadataBuilder.p = bundle.getBoolean(key);
            }

            key = p6.o0_2.f0;
            if (bundle.containsKey(key)) {
               metadataBuilder.q = bundle.getBoolean(key);
            }

            key = p6.o0_2.g0;
            if (bundle.containsKey(key)) {
               metadataBuilder.r = bundle.getInt(key);
            }

            key = p6.o0_2.h0;
            if (bundle.containsKey(key)) {
               metadataBuilder.s = bundle.getInt(key);
            }

            key = p6.o0_2.i0;
            if (bundle.containsKey(key)) {
               metadataBuilder.t = bundle.getInt(key);
            }

            key = p6.o0_2.j0;
            if (bundle.containsKey(key)) {
               metadataBuilder.u = bundle.getInt(key);
            }

            key = p6.o0_2.k0;
            if (bundle.containsKey(key)) {
               metadataBuilder.v = bundle.getInt(key);
            }

            key = p6.o0_2.l0;
            if (bundle.containsKey(key)) {
               metadataBuilder.w = bundle.getInt(key);
            }

            key = p6.o0_2.p0;
            if (bundle.containsKey(key)) {
               metadataBuilder.A = bundle.getInt(key);
            }

            key = p6.o0_2.q0;
            if (bundle.containsKey(key)) {
               metadataBuilder.B = bundle.getInt(key);
            }

            key = p6.o0_2.v0;
            if (bundle.containsKey(key)) {
               metadataBuilder.F = bundle.getInt(key);
            }

            result = new p6.o0_2(metadataBuilder);
            return result;
         // Same tag check as kind 20 but requiring tag 1.
         case 23:
            boolean typeMatches23;
            if (bundle.getInt(p6.h1_2.a, -1) == 1) {
               typeMatches23 = true;
            } else {
               typeMatches23 = false;
            }

            Assertions.checkArgument(typeMatches23);
            float percent = bundle.getFloat(p6.a1_2.d, -1.0F);
            // A stored -1.0 or a missing key selects the no-argument constructor; any other value,
            // for example 42.5, goes to the one-argument constructor.
            if (percent == -1.0F) {
               result = new p6.a1_2();
            } else {
               result = new p6.a1_2(percent);
            }

            return result;
         // Breaks out of the switch so every unlisted kind continues to the timeline entry code
         // below, whatever its position among the cases.
         default:
            break;
         // Requires tag 2; a missing scale defaults to 5, and a score of -1.0 (or absent) builds
         // an object with the scale alone.
         case 25:
            boolean typeMatches25;
            if (bundle.getInt(p6.h1_2.a, -1) == 2) {
               typeMatches25 = true;
            } else {
               typeMatches25 = false;
            }

            Assertions.checkArgument(typeMatches25);
            int scale = bundle.getInt(p6.n1_2.e, 5);
            float score = bundle.getFloat(p6.n1_2.n, -1.0F);
            if (score == -1.0F) {
               result = new p6.n1_2(scale);
            } else {
               result = new p6.n1_2(scale, score);
            }

            return result;
         // Requires tag 3 and otherwise mirrors kind 20, with the first flag deciding between the
         // value and no-argument constructors.
         case 26:
            boolean typeMatches26;
            if (bundle.getInt(p6.h1_2.a, -1) == 3) {
               typeMatches26 = true;
            } else {
               typeMatches26 = false;
            }

            Assertions.checkArgument(typeMatches26);
            boolean rated26 = bundle.getBoolean(p6.p1_2.e, false);
            boolean value26 = false;
            if (bundle.getBoolean(p6.p1_2.n, false)) {
               value26 = true;
            }

            if (rated26) {
               result = new p6.p1_2(value26);
            } else {
               result = new p6.p1_2();
            }

            return result;
      }

      // Every other kind restores a timeline entry.
      Bundle itemBundle = bundle.getBundle(p6.q1_2.c_2.C);
      p6.n0_2 mediaItem;
      // A missing item Bundle falls back to the shared p6.n0_2.o instance instead of null.
      if (itemBundle != null) {
         mediaItem = (p6.n0_2)p6.n0_2.u.fromBundle(itemBundle);
      } else {
         mediaItem = p6.n0_2.o;
      }

      // The default equals Long.MIN_VALUE + 1, so these three times stay at that value whenever
      // their keys are missing.
      long firstTimestamp = bundle.getLong(p6.q1_2.c_2.D, -9223372036854775807L);
      long secondTimestamp = bundle.getLong(p6.q1_2.c_2.E, -9223372036854775807L);
      long thirdTimestamp = bundle.getLong(p6.q1_2.c_2.F, -9223372036854775807L);
      boolean firstFlag = bundle.getBoolean(p6.q1_2.c_2.G, false);
      boolean secondFlag = bundle.getBoolean(p6.q1_2.c_2.H, false);
      Bundle configBundle = bundle.getBundle(p6.q1_2.c_2.I);
      p6.n0_2.e_2 liveConfig;
      // A missing config leaves liveConfig null, and null is passed on to b.
      if (configBundle != null) {
         liveConfig = (p6.n0_2.e_2)p6.n0_2.e_2.t.fromBundle(configBundle);
      } else {
         liveConfig = null;
      }

      boolean placeholderFlag = bundle.getBoolean(p6.q1_2.c_2.J, false);
      // Unlike the timestamps, the position, both indexes and the offset default to 0 when absent.
      long defaultPosition = bundle.getLong(p6.q1_2.c_2.K, 0L);
      long duration = bundle.getLong(p6.q1_2.c_2.L, -9223372036854775807L);
      int firstIndex = bundle.getInt(p6.q1_2.c_2.M, 0);
      int lastIndex = bundle.getInt(p6.q1_2.c_2.N, 0);
      long positionOffset = bundle.getLong(p6.q1_2.c_2.O, 0L);
      p6.q1_2.c_2 timelineEntry = new p6.q1_2.c_2();
      timelineEntry.b(p6.q1_2.c_2.A, mediaItem, null, firstTimestamp, secondTimestamp, thirdTimestamp, firstFlag, secondFlag, liveConfig, defaultPosition, duration, firstIndex, lastIndex, positionOffset);
      // The placeholder flag is not among b's arguments, so it is assigned separately afterwards.
      timelineEntry.t = placeholderFlag;
      result = timelineEntry;
      return result;
   }

   /**
    * Ignores kind and delegates to the static a().
    */
   @Override
   public final void release() {
      com.applovin.exoplayer2.d.h_2.a_2.a();
   }
}
