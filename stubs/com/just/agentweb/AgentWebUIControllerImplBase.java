package com.just.agentweb;

/**
 * Stand-in for AgentWeb: the activity passes it along as null.
 */
public class AgentWebUIControllerImplBase {
}
