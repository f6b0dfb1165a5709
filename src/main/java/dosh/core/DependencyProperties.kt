package dosh.core

/**
 * Marks the settings objects (GraphQL, analytics, sign-in) that a service is built from.
 */
interface DependencyProperties
