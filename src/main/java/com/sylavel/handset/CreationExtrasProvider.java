/*
 * Supplies the CreationExtras for a lazily created ViewModel as a zero-argument function object.
 * PodcastBaseActivity builds it with a null producer and hands it to ViewModelLazy, so there it
 * always returns the activity's default extras.
 */
package com.sylavel.handset;

import androidx.activity.ComponentActivity;

public final class CreationExtrasProvider extends u60.v_2 implements t60.a_2 {
    final t60.a_2 extrasProducer;
    final ComponentActivity activity;

    public CreationExtrasProvider(t60.a_2 producer, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = producer;
        this.activity = componentActivity;
    }

    // Uses the producer's extras if it yields any, otherwise the activity's defaults
    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
        androidx.lifecycle.viewmodel.CreationExtras invoke;
        t60.a_2 producer = this.extrasProducer;
        // The producer is called only when it is non-null, and a null result from it also falls
        // back to the defaults.
        return (producer == null || (invoke = (androidx.lifecycle.viewmodel.CreationExtras) producer.invoke()) == null) ? this.activity.getDefaultViewModelCreationExtras() : invoke;
    }
}
