/* Stand-in for com.just.agentweb.AgentWeb (not served): only used as a field type, so it has no members. */
package com.just.agentweb;

public class AgentWeb {
}
