package app.fragments;

import auth.ProfileHelper;

public abstract class DeleteAccountMembersInjector {
    /**
     * Writes the field directly, so accountRepository must stay package-visible.
     */
    public static void injectAccountRepository(DeleteAccountFragment instance, ProfileHelper accountRepository) {
        instance.accountRepository = accountRepository;
    }
}
