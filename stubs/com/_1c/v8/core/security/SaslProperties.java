package com._1c.v8.core.security;

/**
 * Stand-in for the core library's type; this library calls none of its members.
 * SASL settings of a server.
 */
public class SaslProperties {
}
