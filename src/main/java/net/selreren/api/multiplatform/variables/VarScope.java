/*
 * ObliviousVariables and the client sync handler branch on these values.
 */
package net.selreren.api.multiplatform.variables;

/**
 * MAP and WORLD variables live in level data; player variables last for a session or for the
 * player's whole lifetime.
 */
public enum VarScope {
	MAP,
	WORLD,
	PLAYER_SESSION,
	PLAYER_LIFETIME
}
