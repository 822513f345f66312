package api.options;

/**
 * Client type with no members of its own.
 */
public interface ApiClientStub extends w2.a_2.e_2 {}
