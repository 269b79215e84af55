/*
 * Checks which Resource status ModemSetupViewModel.setup posts for three kinds of modem answer.
 * The view model is wired from AppModule's providers and a DBRepository, all sharing one
 * OkHttpClient and Gson, against the servers StandIns starts for the application and stops after
 * the test. The steps run in order on one modem: an unknown session gives Login and leaves the
 * password alone, the modem's own session gives OK with "Done" and changes it, and a stopped modem
 * gives ERROR.
 */
package com.zalrara.modemapp.ui.setup

import com.zalrara.modemapp.data.repository.DBRepository
import com.zalrara.modemapp.di.AppModule
import com.zalrara.modemapp.di.DBModule
import com.zalrara.modemapp.utility.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.PhoneHost
import standin.StandIns

/** The Resource a modem view model posts for the modem's answers: "Done", 401 and an unreachable modem. */
@RunWith(RobolectricTestRunner::class)
class ModemSetupViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val standIns = StandIns.start(context)
    private val viewModel = AppModule.provideOkHttpClient(context).let { client ->
        val gson = AppModule.provideGson()
        ModemSetupViewModel(
            AppModule.provideApi(AppModule.provideRetrofit(client, gson, context)),
            AppModule.providesModemRepository(AppModule.provideApiModem(AppModule.provideModemRetrofit(client, gson, context))),
            DBRepository(DBModule.provideAppDatabase(context))
        )
    }

    @After
    fun stop() = standIns.stop()

    private fun setPassword(cookies: String): Resource<String> {
        val posted = ArrayList<Resource<String>>()
        viewModel.setup("admin", "admin", "new-pass-1", cookies).observeForever { posted.add(it) }
        posted.clear() // the answer to an earlier call
        val end = System.currentTimeMillis() + 10_000
        // Polls in 50 ms steps until a value arrives or 10 s pass; single() below then fails if
        // none arrived or more than one did.
        while (posted.isEmpty() && System.currentTimeMillis() < end) PhoneHost.settle(50)
        return posted.single()
    }

    @Test
    fun postsDoneLoginOrErrorAsTheModemAnswers() {
        assertEquals(Resource.Status.Login, setPassword("PHPSESSID=none").status)
        assertEquals("admin", standIns.modem.str("admin.password"))

        val done = setPassword(standIns.modem.session())
        assertEquals(Resource.Status.OK to "Done", done.status to done.data)
        assertEquals("new-pass-1", standIns.modem.str("admin.password"))

        standIns.modem.stop()
        assertEquals(Resource.Status.ERROR, setPassword("PHPSESSID=none").status)
    }
}
