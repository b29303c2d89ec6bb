package com.just.agentweb;

/**
 * Stand-in for AgentWeb: only its OpenOtherPageWays is used, and passed along as null.
 */
public class DefaultWebClient {

    /**
     * No constants here, unlike AgentWeb's.
     */
    public enum OpenOtherPageWays {
    }
}
