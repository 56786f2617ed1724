package zenvadex

/**
 * Cannot be instantiated from outside the class.
 */
class NonInstantiable private constructor() {

}
