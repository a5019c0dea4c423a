/*
 * Empty class with no members, holding no state or behaviour.
 */
package com.app.stoptrackingme.utils;

public final class StopTrackingMeApp_ComponentTreeDeps {
}
