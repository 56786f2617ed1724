package app.achievements

class NonInstantiable private constructor() // Note: private constructor to prevent instantiation
