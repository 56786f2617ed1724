/*
 * Describes an input-validation action. It stores a view, an input kind, a parent view and a
 * command next to the tracking info held by ActionTracked, and serializes each under its own key
 * after the inherited JSON. It also hosts the decoder for the whole action package. That decoder
 * is built the same way as Presentation's but with a different additive constant, so the two key
 * tables differ and each package's strings must go through its own decoder.
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.InputKind;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

@SuppressWarnings("FieldNamingConvention")
public class ValidateInput extends ActionTracked {
  public ValidateInput(AppView view, InputKind inputKind, AppView parentView, CommandValue command, TrackingInfo trackingInfo) {
    super(trackingInfo);
    addContextType(validateInputContextType);
    this.view = view;
    this.inputKind = inputKind;
    this.parentView = parentView;
    this.command = command;
  }

  @Override
  public JSONObject toJSONObject() {
    // The inherited JSON already holds the Action fields and the tracking info; the four stored
    // values are added on top through ExtCLUtils.addObjectToJson.
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, viewKey, view);
    ExtCLUtils.addObjectToJson(json, inputKindKey, inputKind);
    ExtCLUtils.addObjectToJson(json, parentViewKey, parentView);
    ExtCLUtils.addObjectToJson(json, commandKey, command);
    return json;
  }

  private AppView view;
  private InputKind inputKind;
  private AppView parentView;
  private CommandValue command;

  public static void initValidateInputStrings(boolean closeAccess) {
    // A true flag runs a nested pass with false and then repeats the same five decodes, leaving
    // identical values.
    if ( closeAccess ) {
      initValidateInputStrings(false);
    }
    final String encParentViewKey = "";
    parentViewKey = decrypt(encParentViewKey);
    final String encInputKindKey = "";
    inputKindKey = decrypt(encInputKindKey);
    final String encCommandKey = "";
    commandKey = decrypt(encCommandKey);
    final String encValidateInputContextType = "";
    validateInputContextType = decrypt(encValidateInputContextType);
    final String encViewKey = "";
    viewKey = decrypt(encViewKey);
  }
  static 
  {
    initValidateInputStrings(false);
  }

  static String parentViewKey;
  static String inputKindKey;
  static String commandKey;
  /**
   * Shared key table for the action package, built on the first decrypt call.
   */
  static public char[] xorKeyTable;
  static String validateInputContextType;
  static String viewKey;

  // Decodes a string by XOR-ing each char with a lazily generated key table.
  public static String decrypt(String encrypted) {
    // Action and ActionTracked call this from their own static initializers, which can run before
    // ValidateInput finishes loading. The field has no initializer, so a table built that early is
    // kept.
    if (xorKeyTable == null) {
      xorKeyTable = new char[32767];
      char nextVal = 3;
      for(int i=0; i < 32767; i++) {
        // Same recurrence as Presentation's decoder but adding 77 instead of 49; the modulo still
        // keeps entries in 0..62.
        nextVal = (char) (( nextVal + (nextVal ^ i) + 77) % 63);
        xorKeyTable[i] = nextVal;
      }
    }
    // Inputs longer than 32767 chars throw ArrayIndexOutOfBoundsException; null throws
    // NullPointerException.
    char[] deKey = new char[encrypted.length()];
    char[] encryptedTable = encrypted.toCharArray();
    for (int i = 0; i < encrypted.length(); i++) {
      // deKey starts zero-filled, so += works as a plain assignment of the XOR result.
      deKey[i] += encryptedTable[i] ^ xorKeyTable[i];
    }
    return new String(deKey);
  }
}
