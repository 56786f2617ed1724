/*
 * Carries an error's message, code, user-visibility flag, stack trace and breadcrumbs, and turns
 * them into a JSON object. A static initializer fills the key names when the class loads, so
 * toJSONObject() can use them. Serialization adds each field set by the constructor on top of the
 * superclass's JSON.
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

// TODO: Does not support addtionalProps at this point

public class ErrorDetails extends Data
{
   static String errorStringKey;
   static String codeKey;
   static String breadcrumbsKey;
   static String stackTraceKey;
   static String userVisibleKey;


   /**
    * Runs at class load, so every key is assigned before any instance can be serialized.
    */
   static
   {
      initJsonKeys(false);
   }

   private String errorString;
   private String code;
   private Boolean userVisible;
   private String stackTrace;
   private String[] breadcrumbs;


   public ErrorDetails(String errorString, String code, Boolean userVisible, String stackTrace, String[] breadcrumbs)
   {
      this.errorString = errorString;
      this.code = code;
      this.userVisible = userVisible;
      this.stackTrace = stackTrace;
      this.breadcrumbs = breadcrumbs;
   }

   // Decodes the JSON key names used by toJSONObject().
   public static void initJsonKeys(boolean addJsonString)
   {
      // With true, the keys are first set through the false path and then set again below, so
      // either argument ends with the same assignments.
      if (addJsonString)
      {
         initJsonKeys(false);
      }

      errorStringKey = InputKind.decodeString("");
      stackTraceKey  = InputKind.decodeString("");
      codeKey        = InputKind.decodeString("");
      breadcrumbsKey = InputKind.decodeString("");
      userVisibleKey = InputKind.decodeString("");
   }

   @Override
   public JSONObject toJSONObject() throws JSONException
   {
      // Starts from the superclass output, so these fields are added beside its members rather
      // than replacing them.
      JSONObject args = super.toJSONObject();

      String errorString = this.errorString;
      ExtCLUtils.addStringToJson(args, errorStringKey, errorString);

      String code = this.code;
      ExtCLUtils.addStringToJson(args, codeKey, code);

      Boolean userVisible = this.userVisible;
      ExtCLUtils.addObjectToJson(args, userVisibleKey, userVisible);

      String stackTrace = this.stackTrace;
      ExtCLUtils.addStringToJson(args, stackTraceKey, stackTrace);

      String[] breadcrumbs = this.breadcrumbs;
      ExtCLUtils.addStringArrayToJson(args, breadcrumbsKey, breadcrumbs);

      return args;
   }
}
