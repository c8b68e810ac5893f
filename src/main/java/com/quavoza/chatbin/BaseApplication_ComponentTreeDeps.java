/*
 * Empty final class with no fields or methods, so it is used only as a type name.
 */
package com.quavoza.chatbin;

public final class BaseApplication_ComponentTreeDeps {
}
