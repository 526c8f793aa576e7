package com.teldazo.shopping;

/**
 * Exists only to satisfy the request's error callback.
 */
class SubmitErrorListener implements com.a.a.v {

    final ResultSubmitListener parent;

    SubmitErrorListener(ResultSubmitListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void a(com.a.a.ab volleyError) {
        // Report failures are ignored.
    }
}
