/*
 * Exposes a state through a decompose Value and defines two immutable value types. State bundles
 * optional details, start and finish strings, a working-days list, working hours and company
 * contact strings, any of which may be null. WorkDay is one labelled day with enable and holiday
 * flags, and its label is required. Both types compare and hash on every field.
 */
package app.schedule;

import java.util.List;

import app.convert.CityInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.decompose.value.Value;

public interface StateHolder {
    Value getState();

    public static final class State {
        private final String company;
        private final String companyPhone;
        private final CityInfo details;
        private final String finish;
        private final String start;
        private final List workingDays;
        private final String workingHours;

        /**
         * There are no null checks here: every field may be null, and the getters return whatever
         * was passed in.
         */
        public State(CityInfo details, String start, String finish, List workingDays, String workingHours, String company, String companyPhone) {
            this.details = details;
            this.start = start;
            this.finish = finish;
            this.workingDays = workingDays;
            this.workingHours = workingHours;
            this.company = company;
            this.companyPhone = companyPhone;
        }

        /**
         * Each set bit in i replaces one argument with null, in parameter order: 1 details, 2
         * start, 4 finish, 8 workingDays, 16 workingHours, 32 company, 64 companyPhone. For
         * example, i = 6 nulls start and finish and keeps the rest; the marker argument is
         * ignored.
         */
        public State(CityInfo details, String str, String str2, List list, String str3, String str4, String str5, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this((i & 1) != 0 ? null : details, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : list, (i & 16) != 0 ? null : str3, (i & 32) != 0 ? null : str4, (i & 64) != 0 ? null : str5);
        }

        public final String getCompany() {
            return this.company;
        }

        public final String getCompanyPhone() {
            return this.companyPhone;
        }

        public final CityInfo getDetails() {
            return this.details;
        }

        public final String getFinish() {
            return this.finish;
        }

        public final String getStart() {
            return this.start;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof State)) return false;

            State that = (State) other;

            // Fields are compared with null-aware equality, so two States whose missing fields
            // match are still equal.
            if (!Intrinsics.areEqual(this.details, that.details)) return false;
            if (!Intrinsics.areEqual(this.start, that.start)) return false;
            if (!Intrinsics.areEqual(this.finish, that.finish)) return false;
            if (!Intrinsics.areEqual(this.workingDays, that.workingDays)) return false;
            if (!Intrinsics.areEqual(this.workingHours, that.workingHours)) return false;
            if (!Intrinsics.areEqual(this.company, that.company)) return false;
            return Intrinsics.areEqual(this.companyPhone, that.companyPhone);
        }

        public final List getWorkingDays() {
            return this.workingDays;
        }

        public final String getWorkingHours() {
            return this.workingHours;
        }

        public int hashCode() {
            // Each null field contributes 0, so a State with all seven fields null hashes to 0;
            // the running sum is multiplied by 31 after every field except the last.
            int result = (this.details == null ? 0 : this.details.hashCode()) * 31;
            result = (result + (this.start == null ? 0 : this.start.hashCode())) * 31;
            result = (result + (this.finish == null ? 0 : this.finish.hashCode())) * 31;
            result = (result + (this.workingDays == null ? 0 : this.workingDays.hashCode())) * 31;
            result = (result + (this.workingHours == null ? 0 : this.workingHours.hashCode())) * 31;
            result = (result + (this.company == null ? 0 : this.company.hashCode())) * 31;
            result = result + (this.companyPhone != null ? this.companyPhone.hashCode() : 0);

            return result;
        }

        public String toString() {
            return "State(details=" + this.details + ", start=" + this.start + ", finish=" + this.finish + ", workingDays=" + this.workingDays + ", workingHours=" + this.workingHours + ", company=" + this.company + ", companyPhone=" + this.companyPhone + ")";
        }
    }


    public static final class WorkDay {
        private final boolean enable;
        private final boolean holiday;
        private final String text;

        public WorkDay(String text, boolean enable, boolean holiday) {
            // text is the only required WorkDay field, and a null is rejected here.
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
            this.enable = enable;
            this.holiday = holiday;
        }

        public final boolean getEnable() {
            return this.enable;
        }

        public final boolean getHoliday() {
            return this.holiday;
        }

        public final String getText() {
            return this.text;
        }

        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof WorkDay)) return false;

            WorkDay that = (WorkDay) other;

            if (!Intrinsics.areEqual(this.text, that.text)) return false;
            if (this.enable != that.enable) return false;
            return this.holiday == that.holiday;
        }

        public int hashCode() {
            // Worked example: text "a" hashes to 97, giving 97 * 31 = 3007; with enable true
            // (1231) it becomes (3007 + 1231) * 31 = 131378, and with holiday false (1237) the
            // result is 132615.
            int result = this.text.hashCode() * 31;
            result = (result + Boolean.hashCode(this.enable)) * 31;
            result = result + Boolean.hashCode(this.holiday);

            return result;
        }

        public String toString() {
            return "WorkDay(text=" + this.text + ", enable=" + this.enable + ", holiday=" + this.holiday + ")";
        }
    }
}
