/*
 * Holds the options a caller sets before profiling: a list of custom attributes, a session
 * identifier and a location. Each of these has a setter that returns this for chaining and a
 * getter that returns the stored field. Every accessor first runs arithmetic on the shared public
 * static fields, which may rewrite them, and then touches only its own instance field. The
 * location is stored only when the platform allows location use.
 */
package com.dalsalio.TrustDefender;

import android.location.Location;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class ProfilingOptions {
   // State counters shuffled by the accessors; they never affect the values returned.
   public static int counterState = 33;
   /**
    * Modulus in every accessor's check; while stepIncrement stays 1, n*(n+1) is even, so each
    * product taken mod 2 gives 0.
    */
   public static int moduloDivisor = 2;
   public static int stateCode = 0;
   public static int stepIncrement = 1;
   private List<String> customAttributes;
   @Nullable
   private LocationData.GenericLocation location;
   private String sessionId;

   public static int getLimitValue() {
      return 46;
   }

   public static int getUnitValue() {
      return 1;
   }

   public List<String> getCustomAttributes() {
      int var2 = counterState;
      // With counterState 33, 33*34 = 1122 and 1122 % 2 = 0, so the branch is skipped and the list
      // is returned unchanged.
      if(var2 * (getUnitValue() + var2) % moduloDivisor != 0) {
         counterState = getLimitValue();
         stateCode = 20;
      }

      return this.customAttributes;
   }

   public String getSessionId() {
      int var2 = counterState;
      int var8 = stepIncrement;
      int var5 = moduloDivisor;
      // With the initial stateCode 0 the result 0 matches, so the branch runs only if the public
      // static fields have been changed elsewhere.
      if((var2 + var8) * var2 % var5 != stateCode) {
         counterState = 1;
         var2 = counterState;
         if(var2 * (var8 + var2) % var5 != 0) {
            counterState = getLimitValue();
            stateCode = 9;
         }

         stateCode = getLimitValue();
      }

      return this.sessionId;
   }

   public LocationData.GenericLocation getLocation() {
      int var1 = counterState;
      int var4 = stepIncrement;
      int var2 = moduloDivisor;
      if((var1 + var4) * var1 % var2 != stateCode) {
         var1 = counterState;
         if((var4 + var1) * var1 % var2 != stateCode) {
            counterState = getLimitValue();
            stateCode = 48;
         }

         counterState = getLimitValue();
         stateCode = 40;
      }

      return this.location;
   }

   @Nonnull
   public ProfilingOptions setCustomAttributes(List<String> var1) {
      int var2 = counterState;
      int var4 = stepIncrement;
      int var3 = moduloDivisor;
      if((var2 + var4) * var2 % var3 != stateCode) {
         if(var2 * (var4 + var2) % var3 != 0) {
            counterState = 75;
            stateCode = getLimitValue();
         }

         counterState = getLimitValue();
         stateCode = 31;
      }

      // The list reference is kept as passed, so the getter returns that same list.
      this.customAttributes = var1;
      return this;
   }

   @Nonnull
   public ProfilingOptions setLocation(Location var1) {
      // When location use is not allowed, any earlier location stays in place and this is still
      // returned.
      if(Platform.Capabilities.canUseLocation()) {
         LocationData.GenericLocation var2 = LocationConverter.toGenericLocation(var1, true);
         int var3 = counterState;
         if(var3 * (stepIncrement + var3) % moduloDivisor != 0) {
            counterState = getLimitValue();
            stateCode = 70;
         }

         this.location = var2;
      }

      return this;
   }

   @Nonnull
   public ProfilingOptions setSessionID(String var1) {
      int var2 = counterState;
      int var3 = stepIncrement;
      int var4 = moduloDivisor;
      if((var2 + var3) * var2 % var4 != 0) {
         if((var3 + var2) * var2 % var4 != stateCode) {
            counterState = getLimitValue();
            stateCode = 69;
         }

         counterState = getLimitValue();
         stateCode = 18;
      }

      // The string is stored as given, null included.
      this.sessionId = var1;
      return this;
   }
}
