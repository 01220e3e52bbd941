package com.dornerel.chat;

/**
 * Ids of the bindable properties of the chat bindings (fragment_nativechat2, cell_message) and of
 * their view models, NativeChatViewModel and MessageViewModel. The chat screen runs inside the
 * client program, so each id is the one the client's BR (and its DataBinderMapperImpl) gives the
 * same name.
 */
public class BR {
  public static final int _all = 0;
  public static final int vm = 26;
  public static final int buttonColor = 34;
  public static final int fragment = 55;
  public static final int messageText = 63;
  public static final int backgroundColor = 64;
  public static final int adapter = 65;
  public static final int primaryColor = 66;
  public static final int nextButtonContentDescription = 67;
  public static final int chatInitiated = 68;
  public static final int messageList = 69;
  public static final int imageIconResource = 70;
  public static final int typedQuery = 71;
  public static final int fromSelf = 72;
  public static final int showEditBox = 73;
}
