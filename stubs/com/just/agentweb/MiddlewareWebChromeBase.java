package com.just.agentweb;

/**
 * Stand-in for AgentWeb: a middleware sits first in the chain and hands on what it does not take.
 */
public class MiddlewareWebChromeBase extends WebChromeClient {
}
