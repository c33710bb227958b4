/*
 * Declares an empty configuration class with no settings or behavior.
 */
package net.zenrinex.dqpettotem;

public class Config {}
