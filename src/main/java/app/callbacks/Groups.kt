/*
 * The groups of a regex match, read by index.
 */
package app.callbacks

typealias Groups = MatchGroupCollection
