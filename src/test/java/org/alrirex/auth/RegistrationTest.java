/*
 * Walks ActivityLogin's registration flow one fragment at a time. The status choice leads to the
 * children list, the pregnancy term or the city screen; from there the flow goes to the password
 * screen and finally to the callback's onRegister. Setup matches ActivityLoginTest: the stub
 * server, a reset auth cache, then a set-up activity. The helpers click, back, pickDate and
 * selectItem each idle the main looper after acting, so fragment transactions and posted UI work
 * finish before the next lookup. screen() reads the current step from flContent. Steps that wait
 * on the server, such as the city list, registration and social sign-in, use
 * ActivityLoginTest.waitFor, and CacheAuth is read directly to check whether the status is valid.
 */
package org.alrirex.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;

import org.alrirex.auth.controller.data.memorycache.CacheAuth;
import org.alrirex.auth.view.presenter.FragmentRegisterPregnant;
import org.alrirex.auth.view.ui.activity.ActivityLogin;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterChildAdd;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterChilds;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterCity;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterPassword;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterPregnantCalc;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterScreenPromo;
import org.alrirex.auth.view.ui.fragment.FragmentRegisterSocial;
import org.alrirex.auth.view.ui.view.ViewToolbar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The registration screens that follow the status choice on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * A new instance per test, so registered and finished start false in every test.
     */
    private final TestAuthCallback callback = new TestAuthCallback();
    private ActivityController<ActivityLogin> controller;

    @Before
    public void setUp() throws Exception {
        StubServer.shared();
        // Clearing the stored ModelAuth keeps children, status or term saved by an earlier test
        // out of this one; the storage is shared by the whole process.
        callback.start(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(ActivityLogin.class).setup();
    }

    private View view(int id) {
        return controller.get().findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        // Idling after the click commits any fragment replacement it caused, so screen() and
        // view() see the new step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment screen() {
        // flContent holds the fragment of the current registration step.
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    private void back() {
        // Going through the back-pressed dispatcher runs any registered back callbacks as well as
        // the fragment back stack, as a real back press would.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickDate(Calendar date) {
        // The cast requires that the latest dialog is the date picker, so a date field such as
        // vDate must have been clicked just before.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH and updateDate both count months from zero, so the values pass through
        // unchanged.
        dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // Pressing the positive button fires the dialog's date-set listener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void selectItem(int listId, int position) {
        RecyclerView list = (RecyclerView) view(listId);
        // Scrolling first makes sure the row is bound; findViewHolderForAdapterPosition returns
        // null for a position that is not laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void register(String name, String email, String password) {
        // The planning status leads straight to the city screen (see statusChoiceOpensItsScreen),
        // so no child or term step comes first.
        click(R.id.tvAuthStatusPlanning);
        registerFromCity(name, email, password);
    }

    private void registerFromCity(String name, String email, String password) {
        // Skips the city and lands on the screen with the name, e-mail and password fields.
        click(R.id.tvCitySkip);
        ((EditText) view(R.id.tvName)).setText(name);
        ((EditText) view(R.id.tvEmail)).setText(email);
        ((EditText) view(R.id.tvPassword)).setText(password);
        ((CheckBox) view(R.id.cb_terms)).setChecked(true);
        click(R.id.tvRegisterComplete);
    }

    @Test
    public void statusChoiceOpensItsScreen() {
        click(R.id.tvAuthStatusMother);
        assertTrue(screen() instanceof FragmentRegisterChilds);
        // Back returns to the status choice so the next status button can be found in the view
        // tree.
        back();
        click(R.id.tvAuthStatusPregnant);
        assertTrue(screen() instanceof FragmentRegisterPregnant);
        back();
        click(R.id.tvAuthStatusPlanning);
        assertTrue(screen() instanceof FragmentRegisterCity);
    }

    @Test
    public void childIsAddedEditedAndRemoved() {
        click(R.id.tvAuthStatusMother);
        // With no children in the list, the Next button stays hidden.
        assertEquals(View.GONE, view(R.id.tvNext).getVisibility());

        // Choosing a gender opens the add-child form.
        click(R.id.tvGenderFemale);
        assertTrue(screen() instanceof FragmentRegisterChildAdd);
        ((EditText) view(R.id.etName)).setText("Маша");
        click(R.id.vDate);
        Calendar birth = Calendar.getInstance();
        // A date 21 days in the past is a valid birth date (a future date is refused in
        // futureDateIsRefused).
        birth.add(Calendar.DAY_OF_MONTH, -21);
        pickDate(birth);
        // Saving returns to the list, which must now hold one child and show Next.
        click(R.id.tvSave);

        assertTrue(screen() instanceof FragmentRegisterChilds);
        RecyclerView list = (RecyclerView) view(R.id.rvChilds);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(R.id.tvNext).getVisibility());

        // Each row's ivMore opens a menu dialog; tvEdit in it reopens the add form filled with
        // that child's data.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvEdit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Маша", ((EditText) view(R.id.etName)).getText().toString());
        ((EditText) view(R.id.etName)).setText("Мария");
        click(R.id.tvSave);
        // The list is fetched again because returning from the form brings a new fragment view
        // with a new RecyclerView.
        list = (RecyclerView) view(R.id.rvChilds);
        // Idling lets the new list bind its rows before position 0 is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Мария", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle)).getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRemove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After removal the list is empty again and Next is hidden once more.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, view(R.id.tvNext).getVisibility());
    }

    @Test
    public void childWithShortNameIsNotSaved() {
        click(R.id.tvAuthStatusMother);
        click(R.id.tvGenderMale);
        ((EditText) view(R.id.etName)).setText("Ян");
        click(R.id.tvSave);

        assertEquals(controller.get().getString(R.string.error_child_name), ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof FragmentRegisterChildAdd);
    }

    @Test
    public void pregnancyTermByWeeksAndDays() {
        click(R.id.tvAuthStatusPregnant);
        // Picking a row in both the week list and the day list opens a confirmation dialog. Its
        // tvDate text is only checked to contain the digit 5.
        selectItem(R.id.rvWeeks, 4);
        selectItem(R.id.rvDays, 3);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tvDate)).getText().toString().contains("5"));
        // Confirming the term moves on to the city screen.
        dialog.findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen() instanceof FragmentRegisterCity);
    }

    @Test
    public void pregnantStatusIsValidOnlyOnceTheTermIsSet() {
        click(R.id.tvAuthStatusPregnant);
        // Each new CacheAuth reads the stored state. Choosing the pregnant status alone leaves it
        // invalid until both a week and a day are picked.
        assertFalse(new CacheAuth().isStatusValid());
        selectItem(R.id.rvWeeks, 4);
        selectItem(R.id.rvDays, 3);
        assertTrue(new CacheAuth().isStatusValid());
    }

    @Test
    public void toolbarRedrawsWhenProgressChanges() {
        click(R.id.tvAuthStatusPregnant);
        ViewToolbar toolbar = (ViewToolbar) view(R.id.toolbar);
        // The flag is cleared first, so only the invalidation caused by setProgress is counted.
        shadowOf(toolbar).clearWasInvalidated();
        toolbar.setProgress(80);
        assertTrue(shadowOf(toolbar).wasInvalidated());
    }

    @Test
    public void pregnancyTermFromDate() {
        click(R.id.tvAuthStatusPregnant);
        click(R.id.tvAuthBottomButton);
        assertTrue(screen() instanceof FragmentRegisterPregnantCalc);
        click(R.id.vDate);
        Calendar date = Calendar.getInstance();
        // 10 weeks and 2 days back is 72 days.
        date.add(Calendar.DAY_OF_MONTH, -(10 * 7 + 2));
        pickDate(date);
        // On the calculator screen the bottom button turns the date into a term and goes back to
        // FragmentRegisterPregnant.
        click(R.id.tvAuthBottomButton);

        assertTrue(screen() instanceof FragmentRegisterPregnant);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The expected prefix is the format string up to its first % followed by "10 ". For the 72
        // days above that is 72 / 7 = 10 whole weeks, with the 2 days left over.
        assertTrue(((TextView) dialog.findViewById(R.id.tvDate)).getText().toString().startsWith(
                controller.get().getString(R.string.auth_register_pregnant_date_format).split("%")[0] + "10 "));
    }

    @Test
    public void futureDateIsRefused() {
        click(R.id.tvAuthStatusPregnant);
        click(R.id.tvAuthBottomButton);
        click(R.id.vDate);
        Calendar date = Calendar.getInstance();
        // A date three days ahead must be refused with error_date, and no term is set.
        date.add(Calendar.DAY_OF_MONTH, 3);
        pickDate(date);

        assertEquals(controller.get().getString(R.string.error_date), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cityIsChosenFromServerList() throws Exception {
        click(R.id.tvAuthStatusPlanning);
        AutoCompleteTextView city = (AutoCompleteTextView) view(R.id.etCity);
        // The city field is filled from the server before the user types; the first value expected
        // is Москва.
        ActivityLoginTest.waitFor(() -> city.getText().length() > 0);
        assertEquals("Москва", city.getText().toString());

        city.setText("Каз");
        // Typing Каз must narrow the adapter to exactly one entry, Казань.
        ActivityLoginTest.waitFor(() -> city.getAdapter().getCount() == 1 && "Казань".equals(city.getAdapter().getItem(0)));
        city.setText("Казань");
        // A name that is in the server's list is accepted, and the bottom button moves to
        // FragmentRegisterPassword.
        click(R.id.tvAuthBottomButton);
        assertTrue(screen() instanceof FragmentRegisterPassword);
    }

    @Test
    public void unknownCityIsRefused() throws Exception {
        click(R.id.tvAuthStatusPlanning);
        AutoCompleteTextView city = (AutoCompleteTextView) view(R.id.etCity);
        ActivityLoginTest.waitFor(() -> city.getText().length() > 0);
        // A name missing from the server's list is refused with error_city, and the city screen
        // stays.
        city.setText("Атлантида");
        click(R.id.tvAuthBottomButton);

        assertEquals(controller.get().getString(R.string.error_city), ShadowToast.getTextOfLatestToast());
        assertTrue(screen() instanceof FragmentRegisterCity);
    }

    @Test
    public void registrationSendsStatusAndChildren() throws Exception {
        click(R.id.tvAuthStatusMother);
        click(R.id.tvGenderMale);
        ((EditText) view(R.id.etName)).setText("Миша");
        click(R.id.vDate);
        Calendar birth = Calendar.getInstance();
        // A date 10 days back gives the child a birth date in the past.
        birth.add(Calendar.DAY_OF_MONTH, -10);
        pickDate(birth);
        click(R.id.tvSave);
        // Next appears once a child exists; it leads to the city step, where registerFromCity
        // takes over.
        click(R.id.tvNext);
        // System.nanoTime() makes the e-mail unique, so repeated runs against the shared server do
        // not hit an existing account.
        registerFromCity("Вера", "mother" + System.nanoTime() + "@example.com", "vera123");
        // Waits until onRegister has stored the user and token.
        ActivityLoginTest.waitFor(() -> callback.registered);

        assertTrue(callback.user.isMother());
        // getChilds is expected to report the single child added above.
        assertEquals(1, callback.user.getChilds());
    }

    @Test
    public void emptyNameIsRefused() {
        // The empty name is refused without waiting on the server, so the toast is checked at once
        // and onRegister must not have run.
        register("", "x@example.com", "x");

        assertEquals(controller.get().getString(R.string.error_name_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(!callback.registered);
    }

    @Test
    public void newSocialUserFinishesRegistration() throws Exception {
        click(R.id.tvAuthTabLogin);
        click(R.id.flAuthVk);
        // This VK account is not known here, so the flow moves into social registration instead of
        // finishing.
        ActivityLoginTest.waitFor(() -> screen() instanceof FragmentRegisterSocial);

        click(R.id.tvAuthStatusPlanning);
        // After social sign-in, skipping the city completes registration with no name, e-mail or
        // password screen.
        click(R.id.tvCitySkip);
        ActivityLoginTest.waitFor(() -> callback.registered);

        assertEquals("vk7001@example.com", callback.user.getEmail());
        assertTrue(callback.user.isPlanning());
        assertTrue(callback.token.startsWith("token-"));
        // After a successful registration the flow shows FragmentRegisterScreenPromo.
        assertTrue(screen() instanceof FragmentRegisterScreenPromo);
    }
}
