/*
 * Declares a class whose private constructor blocks outside instantiation.
 */
package device.agent

class ConstructorHolder private constructor()
