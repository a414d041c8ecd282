/*
 * Empty final marker class named for the application's component tree; it has no members.
 */
package com.belvatra.md;

public final class BelvaTraApplication_ComponentTreeDeps {}
